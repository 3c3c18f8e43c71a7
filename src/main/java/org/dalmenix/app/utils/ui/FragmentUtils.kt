/*
 * Static helpers that swap or stack fragments in the main container R.id.fcvMainContainer of an
 * AppCompatActivity. Each builds a new instance of the given class by reflection and attaches the
 * optional bundle as its arguments. Every helper except replaceFragmentNew skips the transaction
 * when the container already shows that same class, unless the class is in allowedClasses. Replace
 * variants swap the visible fragment, while add variants stack the new one on top, sometimes
 * hiding another, and record a back stack entry so Back undoes the step. A CheckoutFragment in the
 * container changes whether an entry is recorded.
 */
package org.dalmenix.app.utils.ui

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.dalmenix.app.R
import org.dalmenix.app.view.fragments.ChatFragment
import org.dalmenix.app.view.fragments.CheckoutFragment
import org.dalmenix.app.view.fragments.ProductDetailsFragment
import org.dalmenix.app.view.fragments.ProductListFragment
import org.dalmenix.app.view.fragments.WebViewFragment

class FragmentUtils {

    companion object {
        /**
         * Fragment classes that may be opened again on top of an instance of the same class, such
         * as one product page opening another; any other class is ignored when it is already
         * showing.
         */
        private val allowedClasses = arrayListOf(
            ProductDetailsFragment::class.java,
            WebViewFragment::class.java,
            ProductListFragment::class.java
        )

        fun replaceFragment(
            fragmentClass: Class<Fragment>,
            bundle: Bundle?,
            activity: AppCompatActivity,
            removeCurrentFragmentFromStack: Boolean
        ) {
            val fragmentManager = activity.supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            // Needs a public no-argument constructor; the instance is created before the duplicate
            // check, so it is discarded when that check returns early.
            val objClass = fragmentClass.newInstance()
            val currentFragment = fragmentManager.findFragmentById(R.id.fcvMainContainer)
            // If have data pass it to next Screen
            if (bundle != null) {
                objClass.arguments = bundle
            }
            if (currentFragment != null && currentFragment.javaClass == fragmentClass) {
                if (!allowedClasses.contains(fragmentClass)) {
                    Log.e("FragmentUtils", "Do Nothing")
                    return
                }
            }

            // Any CheckoutFragment still tagged in the manager is removed, and one back stack
            // entry is popped, before the new screen is shown; both run as separate asynchronous
            // operations.
            val myFragment =
                fragmentManager.findFragmentByTag(CheckoutFragment::class.java.name)
            if (myFragment != null) {
                fragmentManager.beginTransaction().remove(myFragment).commit()
                fragmentManager.popBackStack()
            }
            printAllFragment(activity = activity)

            // No back stack entry is recorded when the caller asks to drop the current screen or
            // when that screen is a checkout screen, so Back will not return to it. Otherwise the
            // entry is named after the new class and committed even if state is already saved.
            if (removeCurrentFragmentFromStack || currentFragment is CheckoutFragment) {
                ft.replace(R.id.fcvMainContainer, objClass, fragmentClass.name)
                    .commit()
            } else {
                ft.replace(R.id.fcvMainContainer, objClass, fragmentClass.name)
                    .addToBackStack(fragmentClass.name).commitAllowingStateLoss()
            }
        }

        fun replaceFragmentNew(
            fragmentClass: Class<Fragment>,
            bundle: Bundle?,
            activity: AppCompatActivity
        ) {
            val fragmentManager = activity.supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            val objClass = fragmentClass.newInstance()
            // If have data pass it to next Screen
            if (bundle != null) {
                objClass.arguments = bundle
            }
            // The back stack entry is always named after ChatFragment, whatever class is shown,
            // and no duplicate check is made.
            ft.addToBackStack(ChatFragment::class.java.name)
            ft.replace(R.id.fcvMainContainer, objClass, fragmentClass.name)
                .commit()
        }

        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun addFragmentCustom(
            fragmentClass: Class<Fragment>,
            fragmentToHide: Int,
            bundle: Bundle?,
            activity: AppCompatActivity
        ) {
            val fragmentManager = activity.supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            val objClass = fragmentClass.newInstance()
            val currentFragment = fragmentManager.findFragmentById(R.id.fcvMainContainer)
            // If have data pass it to next Screen
            if (bundle != null) {
                objClass.arguments = bundle
            }
            if (currentFragment != null && currentFragment.javaClass == fragmentClass) {
                if (!allowedClasses.contains(fragmentClass)) {
                    Log.e("FragmentUtils", "Do Nothing")
                    return
                }
            }
            // fragmentToHide is a container id, and the fragment found there is hidden in the same
            // transaction. Because the entry is recorded with no name, popping it both removes the
            // new fragment and shows the hidden one again.
            val hFragment = fragmentManager.findFragmentById(fragmentToHide)

            if (hFragment != null) {
                ft.hide(hFragment)
            }

            ft.add(R.id.fcvMainContainer, objClass, fragmentClass.name)
                .addToBackStack(null)
                .commit()
        }

        fun addFragmentExclusive(
            fragmentClass: Class<out Fragment>,
            bundle: Bundle?,
            activity: AppCompatActivity
        ) {
            val fragmentManager = activity.supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            val objClass = fragmentClass.newInstance()
            val currentFragment = fragmentManager.findFragmentById(R.id.fcvMainContainer)
            // If have data pass it to next Screen
            if (bundle != null) {
                objClass.arguments = bundle
            }
            if (currentFragment != null && currentFragment.javaClass == fragmentClass) {
                if (!allowedClasses.contains(fragmentClass)) {
                    Log.e("FragmentUtils", "Do Nothing")
                    return
                }
            }
            // Same as addFragmentCustom, except that it always hides the fragment in
            // R.id.layoutProductList.
            val hFragment =
                fragmentManager.findFragmentById(R.id.layoutProductList)

            if (hFragment != null) {
                ft.hide(hFragment)
            }

            ft.add(R.id.fcvMainContainer, objClass, fragmentClass.name)
                .addToBackStack(null)
                .commit()
        }

        fun addNewFragment(fragmentClass: Class<Fragment>, bundle: Bundle?, activity: AppCompatActivity) {
            val fragmentManager = activity.supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            val objClass = fragmentClass.newInstance()
            val currentFragment = fragmentManager.findFragmentById(R.id.fcvMainContainer)
            // If have data pass it to next Screen
            if (bundle != null) {
                objClass.arguments = bundle
            }
            if (currentFragment != null && currentFragment.javaClass == fragmentClass) {
                if (!allowedClasses.contains(fragmentClass)) {
                    Log.e("FU", "Do Nothing")
                    return
                }
            }
            // Over a checkout screen the new fragment is added with no back stack entry.
            if (currentFragment is CheckoutFragment) {
                ft.add(R.id.fcvMainContainer, objClass, fragmentClass.name)
                    .commit()
            } else {
                ft.add(R.id.fcvMainContainer, objClass, fragmentClass.name)
                    .addToBackStack(fragmentClass.name)
                    .commit()
            }
        }

        /**
         * Logs each back stack entry name, oldest first, for debugging.
         */
        fun printAllFragment(activity: AppCompatActivity) {
            val count = activity.supportFragmentManager.backStackEntryCount

            for (i in 0 until count) {
                Log.i(
                    "TAG",
                    "Found fragment: " + activity.supportFragmentManager.getBackStackEntryAt(i).name
                )
            }
        }
    }
}
