/*
 * Builds each backend endpoint URL by appending a script name to one base URL, so changing the
 * base moves every endpoint at once.
 */
package com.apps.dragontiger

object Config {
    // The system property dragontiger.baseUrl points the app at another backend, such as the
    // stand-in on this machine.
    val baseUrl = System.getProperty("dragontiger.baseUrl") ?: "https://backend.example/application-api/"
    /**
     * Joined by plain concatenation, so the base must end with a slash; otherwise
     * "…/application-api" + "login.php" would become one path segment.
     */
    val loginApi = baseUrl+"login.php"
    val registerApi = baseUrl+"register.php"
    val walletApi = baseUrl+"wallet.php"
    val depositApi = baseUrl+"deposit.php"
    val withdrawApi = baseUrl+"withdraw.php"
    val sliderApi = baseUrl+"slider.php"
    val ratesApi = baseUrl+"dragon-rates.php"
    val bidApi = baseUrl+"set_dragon_bid.php"
    val liveHistoryApi = baseUrl+"live-history.php"
    val liveResultHistoryApi = baseUrl+"live-result-history.php"
    val liveWinHistoryApi = baseUrl+"live-win-history.php"
    val minBidApi = baseUrl+"set-min-bid.php"
    val minResultHistoryApi = baseUrl+"min-result-history.php"
    val minHistoryApi = baseUrl+"min-history.php"
    val minWinHistoryApi = baseUrl+"min-win-history.php"
    val addApi = baseUrl+"add-fund.php"
}
