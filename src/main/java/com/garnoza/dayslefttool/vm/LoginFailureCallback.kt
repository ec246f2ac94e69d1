/*
 * Turns any login failure into block(false), ignoring the load state.
 */
package com.garnoza.dayslefttool.vm

import state.LoadState

internal class LoginFailureCallback(private val block: (Boolean) -> Unit) {
    operator fun invoke(loadState: LoadState) {
        block(false)
    }
}
