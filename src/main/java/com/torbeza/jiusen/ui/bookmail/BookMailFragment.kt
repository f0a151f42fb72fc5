/*
 * Builds the book-mall tab, which has a search box with a search icon, three text links and a
 * frame that holds a flow video ad. onCreateView inflates the layout, looks up each view and
 * attaches its click listener, then calls initAd. Because initAd runs last, flAdContent is already
 * set when the ad callback needs it. The search icon sends the typed query to SearchActivity. The
 * links open the home book list, the reading history or the bookmarks. A bookmark click with no
 * saved account goes to LoginActivity instead.
 */
package com.torbeza.jiusen.ui.bookmail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torbeza.jiusen.R
import com.torbeza.jiusen.ui.book_list.HomeBookListActivity
import com.torbeza.jiusen.ui.history.ReadHistoryActivity
import com.torbeza.jiusen.ui.login.LoginActivity
import com.torbeza.jiusen.ui.my.BookMarkActivity
import com.torbeza.jiusen.ui.search.SearchActivity
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.getPrefString
import com.weaction.ddsdk.ad.DdSdkFlowVideoAd
import com.weaction.ddsdk.util.ToastUtil
import org.jetbrains.anko.startActivity

class BookMailFragment : Fragment() {
    private val TAG = "BookMailFragment"
    /**
     * Set in onCreateView before any click can happen. The search listener both reads this field's
     * text and clears it.
     */
    private lateinit var tvBookName:TextView
    private lateinit var ivSearch:ImageView
    private lateinit var tvHomeList:TextView
    private lateinit var tvHistory:TextView
    private lateinit var tvCollection:TextView
    /**
     * Read again from the "account" preference on every bookmark click, so a login made in another
     * screen takes effect on the next click.
     */
    private var account: String? = null
    /**
     * Nullable so the ad callback can skip adding the view when the frame is missing. It is set
     * from R.id.fl_home_video before initAd runs.
     */
    private var flAdContent:FrameLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bookmail, container, false)
        flAdContent = view.findViewById(R.id.fl_home_video)
        tvBookName = view.findViewById(R.id.et_book_name)
        ivSearch = view.findViewById(R.id.iv_search)
        ivSearch.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // TextUtils.isEmpty only catches an empty string, so an empty box shows the hint
                // toast while a query of only spaces is still sent on.
                if (TextUtils.isEmpty(tvBookName.text.toString())){
                    ToastUtil.show(getString(R.string.search_hint))
                }else{
                    val intent = Intent(requireContext(), SearchActivity::class.java)
                    // SearchActivity gets the query under the "key" extra. The box is then
                    // cleared, so coming back to this tab shows an empty field.
                    intent.putExtra("key",tvBookName.text.toString())
                    startActivity(intent)
                    tvBookName.setText("")
                }
            }
        })
        tvHomeList = view.findViewById(R.id.tv_home_list)
        tvHistory = view.findViewById(R.id.tv_read_history)
        tvCollection = view.findViewById(R.id.tv_collection)
        tvHomeList.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                requireActivity().startActivity<HomeBookListActivity>()
            }
        })
        tvHistory.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                requireActivity().startActivity<ReadHistoryActivity>()
            }
        })
        tvCollection.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // The default "" makes a missing preference count as logged out. For example, on
                // first use the click opens LoginActivity rather than BookMarkActivity.
                account = getPrefString("account", "")
                if (TextUtils.isEmpty(account)){
                    requireActivity().startActivity<LoginActivity>()
                }else{
                    requireActivity().startActivity<BookMarkActivity>()
                }
            }
        })
        //首页广告
        initAd()

        return view
    }

    private fun initAd() {
        // The SDK hands the loaded ad view to getFlowView, which appends it to flAdContent. The
        // show and error callbacks only write to the log.
        DdSdkFlowVideoAd().getFlowVideoView(requireActivity(),object : DdSdkFlowVideoAd.FlowVideoCallback {
            override fun getFlowView(view: View) {
                if (flAdContent!=null){
                    flAdContent!!.addView(view)
                }
            }

            override fun show() {
                LogUtils.d(TAG, "广告加载成功1")
            }

            override fun error(msg: String) {
                LogUtils.e(TAG,"广告加载失败1：$msg")
            }

        })
        //listener监听
        val listener = object : DdSdkFlowVideoAd.FlowVideoCallback {
            override fun getFlowView(view: View) {
                //添加视频广告view到指定位置
                //广告加载成功
                if (flAdContent!=null){
                    flAdContent!!.addView(view)
                }
            }

            override fun show() {
                //广告展示
                LogUtils.d(TAG, "广告加载成功2")
            }

            override fun error(msg: String) {
                //广告异常
                LogUtils.e(TAG,"广告加载失败2：$msg")
            }
        }
    }
}
