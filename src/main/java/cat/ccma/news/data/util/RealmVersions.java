package cat.ccma.news.data.util;

/**
 * Interface to define the different versions a Realm database can have.
 */
public interface RealmVersions {

    /**
     * Version 0 of the Realm database.
     */
    int VERSION_0 = 0;
}
