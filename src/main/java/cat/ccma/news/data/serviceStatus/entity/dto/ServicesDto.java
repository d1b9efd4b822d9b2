/*
 * Gson-bound holder for the status response, whose list is read from the JSON key "serveis".
 */
package cat.ccma.news.data.serviceStatus.entity.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ServicesDto {

  @SerializedName("serveis")
  private List<StatusDto> statusEntityList;
}
