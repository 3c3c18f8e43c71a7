// Stand-in for whynotimagecarousel's ImageCarousel (org.imaginativeworld.whynotimagecarousel, not on Maven
// Central): a horizontal pager of CarouselItems, one page at a time. Each page is the listener's own view or an
// ItemCarouselBinding whose ImageView loads the item's imageUrl with Glide. Taps, long taps, touches and scrolls
// go to the CarouselListener; a CircleIndicator2 follows the pages; autoPlay moves to the next page every
// autoPlayDelay ms while the registered lifecycle is resumed.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import me.relex.circleindicator.CircleIndicator2
import org.imaginativeworld.whynotimagecarousel.databinding.ItemCarouselBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class ImageCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val items = mutableListOf<CarouselItem>()
    private var listener: CarouselListener? = null
    private var listenerCount = 0 // the pages' view type: a new listener makes new pages
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()
    private val recyclerView = RecyclerView(context)
    private var resumed = true

    var autoPlayDelay = 3000L
    var autoPlay = false
        set(value) {
            field = value
            restartAutoPlay()
        }

    private val nextPage = Runnable {
        if (items.isNotEmpty()) recyclerView.smoothScrollToPosition((currentPosition() + 1) % items.size)
        restartAutoPlay()
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = PageAdapter()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listener?.onScrolled(dx, dy)
            }
        })
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                listener?.onTouched(currentPosition(), e.action)
                return false
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: List<CarouselItem>) {
        items.clear()
        items.addAll(data)
        recyclerView.adapter?.notifyDataSetChanged()
        restartAutoPlay()
    }

    fun setCarouselListener(carouselListener: CarouselListener?) {
        listener = carouselListener
        listenerCount++
        recyclerView.adapter?.notifyDataSetChanged()
    }

    fun setCurrentPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    private var indicator: CircleIndicator2? = null

    /** Each call replaces the indicator; the adapter keeps one observer per indicator. */
    fun setIndicator(indicator: CircleIndicator2) {
        this.indicator?.let { recyclerView.adapter?.unregisterAdapterDataObserver(it.adapterDataObserver) }
        this.indicator = indicator
        recyclerView.adapter?.registerAdapterDataObserver(indicator.adapterDataObserver)
        indicator.attachToRecyclerView(recyclerView, snapHelper)
    }

    /** Autoplay runs only while the lifecycle is resumed. */
    fun registerLifecycle(lifecycle: Lifecycle) {
        resumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumed = true
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> resumed = false
                else -> return@LifecycleEventObserver
            }
            restartAutoPlay()
        })
    }

    private fun currentPosition(): Int =
        snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
            ?: layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)

    private fun restartAutoPlay() {
        removeCallbacks(nextPage)
        if (autoPlay && resumed && items.size > 1) postDelayed(nextPage, autoPlayDelay)
    }

    private class PageHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = listenerCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = listener?.onCreateViewHolder(inflater, parent)
                ?: ItemCarouselBinding.inflate(inflater, parent, false)
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT
            )
            return PageHolder(binding)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding
            binding.root.setOnClickListener { listener?.onClick(holder.bindingAdapterPosition, item) }
            binding.root.setOnLongClickListener {
                listener?.onLongClick(holder.bindingAdapterPosition, item)
                true
            }
            if (binding is ItemCarouselBinding) {
                binding.img.contentDescription = item.caption
                Glide.with(binding.img).load(item.imageUrl).into(binding.img)
            }
            listener?.onBindViewHolder(binding, item, position)
            if (binding is ItemCarouselBinding) listener?.onBindViewHolder(binding.img, item, position)
        }
    }
}
