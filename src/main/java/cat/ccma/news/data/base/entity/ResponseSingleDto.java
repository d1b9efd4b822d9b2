/*
 * Generic envelope for a single-item response, with a status and one item of type T; Lombok
 * generates its accessors.
 */
package cat.ccma.news.data.base.entity;

import lombok.Data;

@Data
public class ResponseSingleDto<T> {

    private String status;
    private T item;
}
