/*
 * Gson-bound holder for one service's name and status, with accessors generated by Lombok's @Data.
 */
package cat.ccma.news.data.serviceStatus.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StatusDto {

  @SerializedName("name")
  private String name;

  @SerializedName("status")
  private String status;
}
