package com.apps.dragontiger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.android.volley.NetworkDispatcher
import com.squareup.picasso.PicassoProvider
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/**
 * The host's part: starts the backend stand-in (stubs/backend) once per JVM, with rounds of two
 * seconds, and points Config.baseUrl at it.
 */
object StandIn {
    const val ROUND_SECONDS = 2

    val baseUrl: String by lazy {
        System.getProperty("dragontiger.baseUrl") ?: start()
    }

    private fun start(): String {
        val port = ServerSocket(0).use { it.localPort }
        val java = System.getProperty("java.home") + "/bin/java"
        val process = ProcessBuilder(java, "stubs/backend/Backend.java", "$port", "$ROUND_SECONDS")
            .redirectErrorStream(true).redirectOutput(File("target/backend.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                Socket("127.0.0.1", port).close()
                break
            } catch (e: java.io.IOException) {
                check(process.isAlive && System.currentTimeMillis() < deadline) { "stand-in did not start" }
                Thread.sleep(100)
            }
        }
        val url = "http://127.0.0.1:$port/application-api/"
        System.setProperty("dragontiger.baseUrl", url)
        return url
    }

    /** Posts a form straight to the stand-in, as the app does, and returns its JSON reply. */
    fun post(file: String, vararg fields: Pair<String, String>): JSONObject {
        val connection = URL(baseUrl + file).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        return JSONObject(connection.inputStream.use { String(it.readBytes()) })
    }

    /** A new account on the stand-in holding this balance; returns its mobile. */
    fun account(balance: Int = 0): String {
        val mobile = "7" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        post("register.php", "name" to "Tester", "mobile" to mobile, "password" to "secret")
        if (balance > 0) {
            post("deposit.php", "phone_number" to mobile, "amount" to "$balance", "trans_detail" to "test")
        }
        return mobile
    }

    /** A stored session, as register and login leave it, for a new account holding [balance]. */
    fun session(balance: Int = 0): String {
        val mobile = account(balance)
        RuntimeEnvironment.getApplication().getSharedPreferences("myApp", Context.MODE_PRIVATE).edit()
            .putString("isLoggedIn", "1").putString("mobile", mobile).apply()
        return mobile
    }

    /** Home for a new account holding [balance], once its wallet and settings have come in. */
    fun home(balance: Int): HomeActivity {
        session(balance)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("wallet") { home.findViewById<TextView>(R.id.tvWallet).text.toString() == "$balance" }
        return home
    }

    /**
     * Runs the main looper until the condition holds, while replies come in from the stand-in. The
     * host's clock moves on a little each time, for work that waits on it (Picasso batches its
     * results for 200 ms).
     */
    fun waitFor(what: String, seconds: Int = 15, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** Today's dealt rounds of a table ("live" or "min"), newest first. */
    fun results(table: String) = post("$table-result-history.php", "date" to SimpleDateFormat("yyyy-MM-dd").format(Date()))
        .getJSONArray("result")

    /** Waits for the next round of a table to start, so that what follows falls in one round. */
    fun newRound(table: String) {
        val before = results(table).length()
        waitFor("a new round") { results(table).length() > before }
    }

    /** Runs [block] with the network down: every connection goes to a port where nothing listens. */
    fun offline(block: () -> Unit) {
        val online = ProxySelector.getDefault()
        val closed = ServerSocket(0).use { it.localPort }
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", closed)))
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        try {
            block()
        } finally {
            ProxySelector.setDefault(online)
        }
    }

    /** Volley's network threads that run now: each request queue started adds its own. */
    fun volleyThreads() = Thread.getAllStackTraces().keys.count { it is NetworkDispatcher }

    /** Starts the app's images provider as the Android host would, before screens that load images. */
    fun host() {
        baseUrl
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Launches the launcher activity named in the manifest, as the Android host does. */
    fun launcher(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the activity that [from] started last, as the Android host would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got ${intent.component}", intent.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
