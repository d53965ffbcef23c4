/*
 * Holds one game result as nullable strings, all null until set; LiveResultAdapter reads every
 * field to fill a row.
 */
package com.apps.dragontiger

class LiveResultData {
   var game_id: String?=null
   var dragon_card: String?=null
   var dragon_color: String?=null
   var tiger_card: String?=null
   var tiger_color: String?=null
   var result: String?=null
   var pair: String?=null
   var tiger_oe: String?=null
   var dragon_oe: String?=null
   var dragon_number: String?=null
   var tiger_number: String?=null
}
