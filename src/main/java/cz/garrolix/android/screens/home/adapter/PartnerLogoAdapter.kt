/*
 * Loads each partner logo URL into the card image with Glide. The image is resized to a square
 * with the partner_logo dimension on both sides and fitted inside without cropping. If loading
 * fails, the app logo drawable is shown instead.
 */
package cz.garrolix.android.screens.home.adapter

import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.PartnerLogoBinding
import javax.inject.Inject

class PartnerLogoAdapter @Inject constructor() : ArrayRecyclerAdapter<String, PartnerLogoBinding>() {

    override val itemLayoutRes = R.layout.partner_logo

    override fun onItemBind(item: String, position: Int, binding: PartnerLogoBinding) {
        binding.apply {
            val res = root.resources
            Glide.with(partnerLogo)
                    .load(item)
                    .override(res.getDimensionPixelSize(R.dimen.partner_logo), res.getDimensionPixelSize(R.dimen.partner_logo))
                    .centerInside()
                    .error(R.drawable.logo)
                    .into(partnerLogo)
        }
    }
}
