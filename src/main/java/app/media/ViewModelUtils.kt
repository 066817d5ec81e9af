/*
 * Hands out a single EClassViewModel, built on the first call through the application's
 * AndroidViewModelFactory and kept in a map keyed by its class, so later calls return that same
 * instance cast to the caller's T.
 */
package app.media

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.viewmodel.EClassViewModel
import app.click.AppHolder
import java.util.HashMap

object ViewModelUtils {
    // One shared instance per view model class
    private val cache: HashMap<Class<*>?, ViewModel> = HashMap()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(): T {
        if (cache.containsKey(EClassViewModel::class.java)) {
            return cache[EClassViewModel::class.java] as T
        }
        // The Application comes from AppHolder, which must be ready before the first call.
        val applicationInstance: Application = AppHolder.getInstance().application
        val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(applicationInstance)
        val classViewModel: EClassViewModel =
            viewModelFactory.create(EClassViewModel::class.java) as EClassViewModel
        cache[EClassViewModel::class.java]=classViewModel
        return classViewModel as T
    }
}
