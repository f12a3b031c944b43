/*
 * Wraps one InfoData and derives what list rows and share actions show. Most properties are
 * getters that read data again on every access, while imageList, symbolList, authOrigin and
 * displayMode are fixed when the object is built; isContentExpand and trackEventFlag are mutable
 * state the UI keeps on the item.
 */
package com.telrobex.information.model

import com.telrobex.stock.model.QuotingSymbol
import java.io.Serializable
import java.util.Date

/**
 * 资讯条目的展示数据：由 InfoData 算出列表和分享要用的文字、图片、时间和地址。
 */
class InfoUi(val data: InfoData) : Serializable {

    val infoId: String? get() = data.infoId

    val titleText: String? get() = data.getTitleText()

    /** 列表里的摘要：优先用三行简介。 */
    val contentText: String? get() = data.resume ?: data.contentTxt

    /** 快讯的正文：全文优先。 */
    val contentFlash: String? get() = data.contentTxt ?: data.findContextText() ?: data.resume

    /** 置顶的快讯正文标红。 */
    fun contentRed(): Boolean = data.top == 1

    /** 有标题时摘要行数固定得少一些。 */
    val isContentFixed: Boolean get() = !titleText.isNullOrBlank()

    var isContentExpand = false

    var trackEventFlag = false

    val detailUrl: String? get() = data.buildUrl()

    val imageList: List<String>? = data.findImages()

    val flashImages: List<String>? get() = data.flashImages()

    /** [0] 朋友圈分享图，[1] 小程序分享图。 */
    val shareList: List<String?> get() = listOf(data.wxShareImage, data.miniShareImage)

    val themeInfoList: List<ThemeInfo?>? get() = data.themeInfoList

    val viewNum: Int? get() = data.views

    /**
     * Only the first listed column is used; null when the list is null or empty.
     */
    val fromColumn: ColumnData? get() = data.columnCodeInfoList?.firstOrNull()

    /** 行情在原处更新，所以只建一次。 */
    val symbolList: Array<QuotingSymbol>? = data.stockInfos?.map { info ->
        QuotingSymbol().apply { fill(info.toSymbol()) }
    }?.toTypedArray()

    /** 名师的文章标成老师，其余有来源的是外部文章。 */
    val authOrigin: Origin? = data.teacherInfo?.let { Origin(2, it.nickname, it.avatar, null, null, false) }
        ?: data.source?.let { Origin(1, it, null, null, null, true) }

    /** 2 视频，1 多图，3 快讯，0 单图。 */
    val displayMode: Int = when {
        // The checks run in order, so a video stays a video even as a flash item; e.g. contentType
        // 1, infoType 3, thumbnailMode 3 gives 3.
        data.contentType == 2 -> 2
        data.infoType == 3 -> 3
        data.thumbnailMode == 3 -> 1
        else -> 0
    }

    /**
     * Follows displayMode, so single-image and multi-image items both report article.
     */
    val articleType: String get() = when (displayMode) {
        2 -> "video"
        3 -> "flash"
        else -> "article"
    }

    /**
     * Pairs the number from elapsedParts with its text, turning a null text into an empty string;
     * null when there is no publish time.
     */
    val formatTime: Pair<Int, String>? get() = data.publishTime?.let { time ->
        elapsedParts(time).let { Pair(it.first, it.second ?: "") }
    }

    /**
     * Formats in the device's default time zone with a new formatter on each call.
     */
    val hourMinute: String? get() = data.publishTime?.let { TimeFormats.hourMinuteFormat().format(Date(it)) }
}

/**
 * 资讯的出处：老师（type 2）或其他作者；外部来源的不显示作者栏。
 */
data class Origin(
    val type: Int,
    val name: String?,
    val avatar: String?,
    val desc: String?,
    val url: String?,
    val isOutside: Boolean,
) : Serializable
