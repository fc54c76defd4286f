/*
 * Supplies the rows of a spinner listing countries, and draws the closed field and the open
 * drop-down with the same row builder. Each row view is inflated once through data binding, and
 * its holder is stored in the view's tag and reused later. The holder fills a flag icon, a rank
 * number and the country name from the list item at that position.
 */
package com.ixlevex.live

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.ixlevex.binding.ListItemBinding as ItemHotCountrySpinnerDropdownItemBinding
import com.ixlevex.model.CountryInfo
import com.ixlevex.web.R

class HotCountryArrayAdapter(private val m_context: Context, p_lstHotCountries: List<CountryInfo>) :
                                                    ArrayAdapter<CountryInfo>(
                                                        m_context, R.layout.item_hot_country_spinner_dropdown_item, p_lstHotCountries) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    /**
     * A recycled view is only cast back, so any convertView passed here must have been built by
     * this method with an ItemViewHolder in its tag.
     */
    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ItemViewHolder
        if (convertView == null) {
            val binding: ItemHotCountrySpinnerDropdownItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_hot_country_spinner_dropdown_item,
                parent,
                false
            )
            view = binding.root
            holder = ItemViewHolder(binding)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemViewHolder
        }
        holder.bind(position)
        return view
    }

    inner class ItemViewHolder(private var binding: ItemHotCountrySpinnerDropdownItemBinding) {
        fun bind(position: Int) {

            try {
                // The drawable is looked up by the item's country_code as a resource name in this
                // app's package. A NotFoundException is only printed, and the rank and name are
                // still filled in.
                binding.iconView.setImageResource(
                    m_context.resources.getIdentifier(
                        getItem(position)!!.country_code,
                        "drawable",
                        m_context.packageName
                    )
                )
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }

            // Ranks start at one, so position 0 shows "1." and position 3 shows "4.".
            binding.subtitleText.text = String.format("%d.", position + 1)
            // The top three ranks are highlighted, the rest shown in grey
            binding.subtitleText.setTextColor(
                if (position < 3) m_context.resources.getColor(R.color.colorPrimary) else 0xFFA4A4A4.toInt()
            )
            binding.titleText.text = getItem(position)!!.country_name
        }

    }
}
