/*
 * Declares thirteen named constants with no fields or methods, so each carries only its name and
 * ordinal.
 */
package cat.ccma.news.model;

public enum MenuTypeCheck {
    PARTICIPATE,
    EL_TEMPS,
    SECTION_SOCIETAT,
    SECTION_COMMARQUES,
    SECTION_POLITICS,
    SECTION_MON,
    SECTION_CULTURE,
    SECTION_ECONOMY,
    SECTION_ESPORTS,
    PER_MES_TARD,
    ON_DEMAND,
    POPULAR_NEWS,
    HOME
}
