/*
 * Copies paging counters from a PaginationDto into a Pagination model: current page, page size,
 * total items and total pages. Only the single-object dataToModel does any work.
 */
package cat.ccma.news.data.base.mapper;

import cat.ccma.news.data.base.entity.PaginationDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.base.model.Pagination;

import java.util.List;

public class PaginationDtoMapper implements Mapper<Pagination, PaginationDto> {

    @Override
    public Pagination dataToModel(PaginationDto dto) {
        // A null dto, such as a response with no pagination block, yields a null model.
        Pagination model = null;
        if (dto != null) {
            model = new Pagination();
            model.setCurrentPage(dto.getCurrentPage());
            model.setPageSize(dto.getPageSize());
            model.setTotalItems(dto.getTotalItems());
            model.setTotalPages(dto.getTotalPages());
        }
        return model;
    }

    @Override
    public PaginationDto modelToData(Pagination model) {
        return null;
    }

    @Override
    public List<Pagination> dataListToModelList(List<PaginationDto> dto) {
        return null;
    }

    @Override
    public List<PaginationDto> modelLisToDataList(List<Pagination> model) {
        return null;
    }
}
