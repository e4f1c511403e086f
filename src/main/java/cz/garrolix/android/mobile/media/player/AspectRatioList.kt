package cz.garrolix.android.mobile.media.player

/**
 * Cycles through the aspect ratios of MeasureHelper, starting after FIT, the one a new view has.
 */
class AspectRatioList {

    private val aspectRatios = listOf(
        MeasureHelper.ASPECT_RATIO_FIT,
        MeasureHelper.ASPECT_RATIO_FILL,
        MeasureHelper.ASPECT_RATIO_16_9,
        MeasureHelper.ASPECT_RATIO_4_3
    )
    private var index = 0

    val nextAspectRatioId: Int
        get() {
            index = (index + 1) % aspectRatios.size
            return aspectRatios[index]
        }
}
