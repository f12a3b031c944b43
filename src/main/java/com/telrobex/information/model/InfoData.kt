/*
 * Holds one list entry of an info item and derives what a list row needs from it. buildUrl picks a
 * video or article page by contentType. The find methods read fields out of the JSON string in
 * content and return null when parsing fails or the field is missing. findImages tries a video's
 * homePage image first, then the same thumbnail rules that flashImages applies alone.
 */
package com.telrobex.information.model

import com.telrobex.web.Webs
import java.io.Serializable
import org.json.JSONObject

/*
 * 列表中的资讯类型，只有一部分数据
 */
data class InfoData(
    val infoId: String? = null,
    val infoType: Int? = null,
    val authorId: String? = null,
    val columnCodes: List<String>? = null,
    val columnCodeInfoList: List<ColumnData>? = null,
    val title: String? = null, //有可能为空
    val content: String? = null,
    var commentNum: Int? = 0, //评论的数量
    val contentTxt: String? = null, //文本内容
    val contentType: Int, //2 视频
    val paymentType: Int? = 0,
    val publishStatus: Int? = 0,
    val publishTime: Long? = null,
    val publishType: Int? = 0,
    val remark: String? = null,
    val removed: Boolean,
    val resume: String? = null, //三行简介
    val views: Int? = 0, //阅读数
    var upvoteInMyself:Boolean?, //我是否点过赞
    var upvoteNum: Int? = 0, //点赞数量
    val transmitNum: Int? = 0, //转发数量
    val top: Int? = 0,
    val sort: Int? = 0,
    val source: String? = null,
    val sourceId: Int? = 0,
    val stockInfos: List<ISymbol>? = null,
    val teacherInfo: ITeacher? = null,
    val thumbnail: String? = null, //缩略图
    val thumbnailList: List<String>? = null,
    val thumbnailMode: Int? = 0, //0、1 单图 3多图
    val miniShareImage: String? = null,
    val wxShareImage: String? = null,
    val themeInfoList: List<ThemeInfo>? = null,
) : Serializable {
    //获取bean对应的跳转url
    fun buildUrl():String?=infoId?.let {
        // A null infoId makes buildUrl return null before this choice; contentType 2 gets the
        // video path, any other value the article path with fixed query flags.
        when (contentType) {
            //视频
            2 -> Webs.concatBaseUrl("/ldx/information/video/${it}")
            else -> Webs.concatBaseUrl("/ldx/article/$it?type=2&navbar=0")
        }
    }

    //content中的HTML内容
    fun findContextHtml(): String? {
        try {
            // A null content becomes an empty string, which JSONObject rejects, so it ends in the
            // catch just like a missing contentHtml key.
            return JSONObject(content ?: "").getString("contentHtml")
        } catch (e: Exception) {
        }
        return null
    }

    //纯文本内容
    fun findContextText(): String? {
        try {
            return JSONObject(content ?: "").getString("textContent")
        } catch (e: Exception) {
        }
        return null
    }

    fun getTitleText(): String? = title

    //内容展示的图片
    fun findImages(): List<String>? {
        var images:List<String>? = null
        //如果是视频资讯
        if (content != null && contentType == 2) {
            // A parse failure or missing homePage key leaves images null, so a video falls through
            // to the thumbnail rules below.
            images = try {
                listOf(JSONObject(content).getString("homePage"))
            } catch (e: java.lang.Exception) {
                null
            }
        }
        //否则使用缩略图
        if (images == null) {
            //缩略图模式为空直接返回
            when (thumbnailMode ?: return images) {
                //单图
                0, 1 -> {
                    // Prefers thumbnail, then the first thumbnailList entry; with neither, the
                    // method returns null.
                    images = listOf(thumbnail ?: (thumbnailList?.getOrNull(0) ?: return images))
                }
                //多图
                3 -> {
                    // Mode 3 hands back thumbnailList as is, even if null; modes other than 0, 1
                    // and 3 leave images null.
                    images = thumbnailList
                }
            }
        }
        return images
    }

    fun flashImages(): List<String>? {
        // Same thumbnail rules as findImages, without the video homePage step.
        return when (thumbnailMode) {
            //单图
            0, 1 -> listOf(thumbnail ?: (thumbnailList?.getOrNull(0) ?: return null))
            //多图
            3 -> thumbnailList
            else -> null
        }
    }
}
