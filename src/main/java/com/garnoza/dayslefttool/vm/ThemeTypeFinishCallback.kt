package com.garnoza.dayslefttool.vm

import state.LoadState

/**
 * Completion hook for loading theme types.
 */
class ThemeTypeFinishCallback {
    suspend operator fun invoke(state: LoadState) {
        // The finish state is ignored.
    }
}
