package com.yandex.mobile.ads.impl

internal object NativeAdPrivateDesignAssetNamesProvider {
    /**
     * Returns all private assets names from native ad.
     */
    fun getAssetNames(nativeAdPrivate: NativeAdPrivate): Set<String> =
        collectAssetNames(nativeAdPrivate, blockType = null)

    /**
     * Returns private assets names from blocks with top level.
     */
    fun getBlockAssetNames(nativeAdPrivate: NativeAdPrivate): Set<String> =
        collectAssetNames(nativeAdPrivate, AssetBlockType.BLOCK)

    /**
     * Returns private assets names from blocks with inner_ad level.
     */
    fun getBlockInnerAdAssetNames(nativeAdPrivate: NativeAdPrivate): Set<String> =
        collectAssetNames(nativeAdPrivate, AssetBlockType.BLOCK_INNER_AD)

    private fun collectAssetNames(
        nativeAdPrivate: NativeAdPrivate,
        blockType: AssetBlockType?
    ): Set<String> {
        // A null blockType keeps assets of every level. Null blocks give an empty set, and a name
        // repeated across assets or blocks appears only once.
        return nativeAdPrivate.blocks?.flatMap { block ->
            block.assets
        }?.filter { asset ->
            blockType?.let { asset.blockType == it } ?: true
        }?.map { asset ->
            asset.name
        }?.toSet() ?: emptySet()
    }
}
