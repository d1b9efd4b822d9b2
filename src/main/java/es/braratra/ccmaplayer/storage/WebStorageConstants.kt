/*
 * Holds the version number of the web storage database, currently 1.
 */
package es.braratra.ccmaplayer.storage

object WebStorageConstants {
    const val DATABASE_VERSION = 1
}
