/*
 * Mutable holder for one history entry; every field is nullable.
 */
package com.apps.dragontiger

class HistoryData {
    var type: String? = null
    var point: String? = null
    var game_id: String? = null
    var date: String? = null
    var bid_type: String? = null
}
