package es.braratra.ccmaplayer.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One item of the player page's storage (appCCMAStorage): a key and its value. */
@Entity
class KeyValueEntity(@PrimaryKey val key: String, val value: String?)
