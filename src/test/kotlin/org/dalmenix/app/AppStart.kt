package org.dalmenix.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import org.dalmenix.app.view.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here (README: `mvn -B test -Dtest=AppStart`): the stand-in server, then the app as
 * Android starts it (DalmeNix from the manifest, then the launcher HomeActivity), then what the
 * screen shows, written to target/start/screen.png and target/start/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppHarness.prepare()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        try { AppHarness.idleUntil("the dashboard's featured items and categories") {
            listOf(R.id.rvFeatured, R.id.rvShopTopCats).all {
                (activity.findViewById<RecyclerView>(it).adapter?.itemCount ?: 0) > 0
            }
        } } finally {
        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "screen.txt").writeText(AppHarness.visibleTexts(root).joinToString("\n"))
    } }
}
