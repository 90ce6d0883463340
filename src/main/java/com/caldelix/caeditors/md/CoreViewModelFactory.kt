/*
 * Builds view models for ViewModelProvider by reflection. A class with a public constructor that
 * takes exactly one Context gets the stored context, and any other class falls back to its
 * no-argument constructor.
 */
package com.caldelix.caeditors.md

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CoreViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return try {
            val constructor = modelClass
                .constructors
                .find { constructor ->
                    arrayOf<Class<*>>(
                        Context::class.java
                    ).contentEquals(constructor.parameterTypes)
                }
            if (constructor != null) {
                constructor.newInstance(context) as T
            } else {
                // Class.newInstance needs an accessible no-argument constructor; without one it
                // throws one of the two exceptions rewrapped below.
                modelClass.newInstance()
            }
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

}
