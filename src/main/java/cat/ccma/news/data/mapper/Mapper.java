/*
 * Converts between model type M and data type D, as single objects or as lists.
 */
package cat.ccma.news.data.mapper;

import java.util.List;

public interface Mapper<M,D> {
    M dataToModel(D data);

    D modelToData(M model);

    List<M> dataListToModelList(List<D> dataList);

    List<D> modelLisToDataList(List<M> modelList);
}
