package com.garnoza.dayslefttool.vm

import state.LoadState

/**
 * Completion hook for loading theme types.
 */
class ThemeTypeFinishCoroutine {
    suspend operator fun invoke(state: LoadState) {
        // The finish state is ignored.
    }
}
