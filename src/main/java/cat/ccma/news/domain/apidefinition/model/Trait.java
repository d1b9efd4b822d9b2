package cat.ccma.news.domain.apidefinition.model;

import java.util.List;

import lombok.Data;

@Data
public class Trait {

    private String name;
    /**
     * Definition of possible params of this trait
     */
    private List<Param> params;

}
