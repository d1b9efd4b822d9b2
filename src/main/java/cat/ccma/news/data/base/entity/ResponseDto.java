/*
 * Generic envelope for a list response, with a status, the wrapped items and pagination; Lombok
 * generates its accessors.
 */
package cat.ccma.news.data.base.entity;

import lombok.Data;

@Data
public class ResponseDto<T> {

    private String status;
    private ItemsDto<T> items;
    private PaginationDto paginacio;

}
