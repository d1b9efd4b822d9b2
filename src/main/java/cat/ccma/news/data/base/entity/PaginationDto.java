/*
 * Gson mapping for paging metadata; the keys total_items, items_pagina, pagina_actual and
 * total_pagines fill the int fields. A missing key leaves its field at 0.
 */
package cat.ccma.news.data.base.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class PaginationDto {
    @SerializedName("total_items")
    private int totalItems;
    @SerializedName("items_pagina")
    private int pageSize;
    @SerializedName("pagina_actual")
    private int currentPage;
    @SerializedName("total_pagines")
    private int totalPages;

    public PaginationDto() {
    }

}
