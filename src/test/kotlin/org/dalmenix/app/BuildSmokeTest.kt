package org.dalmenix.app

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.dalmenix.app.enum_.DaysBackEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildSmokeTest {
    @Test
    fun resourcesAndDaysBackFilterResolve() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("DalmeNix", app.getString(R.string.app_name))
        assertEquals(DaysBackEnum.DAYS_30, DaysBackEnum.valueOf(30))
    }
}
