package com.yandex.mobile.ads.impl

/**
 * A native ad's blocks and the named assets in each.
 */
internal class NativeAdPrivate(val blocks: List<Block>?) {
    class Block(val assets: List<Asset>)

    class Asset(val name: String, val blockType: AssetBlockType?)
}

internal enum class AssetBlockType {
    BLOCK,
    BLOCK_INNER_AD
}
