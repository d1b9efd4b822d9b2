package cat.ccma.news.data.repository;

/**
 * Has no members, so instances carry no state or behaviour.
 */
public class DataPopulate {
}
