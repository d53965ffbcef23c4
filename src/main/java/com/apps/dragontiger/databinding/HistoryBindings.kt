package com.apps.dragontiger.databinding

// The six date-search history screens share one layout, activity_result_history, and so its binding.
typealias ActivityMinResultHistoryBinding = ActivityResultHistoryBinding
typealias ActivityPlayHistoryBinding = ActivityResultHistoryBinding
typealias ActivityPlayMinHistoryBinding = ActivityResultHistoryBinding
typealias ActivityWinHistoryBinding = ActivityResultHistoryBinding
typealias ActivityWinMinHistoryBinding = ActivityResultHistoryBinding
