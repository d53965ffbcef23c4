/*
 * Holds one win record as nullable strings that LiveWinAdapter prints.
 */
package com.apps.dragontiger

class LiveWinData {
    var game_id: String?=null
    var result: String?=null
    var winning_points: String?=null
    var points: String?=null
    var date: String?=null
}
