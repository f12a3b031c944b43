/*
 * Supplies tag screens with paged articles and a flash news feed. queryPaging takes the first
 * argument as an id and delegates to repository.articles. loadFlashNews fetches flash news of one
 * type on the io scheduler, inserts a date header item whenever the day changes, sets each item's
 * date to its short time, and hands the stream to the news Plot. currentDate persists across
 * calls, so later loads continue the date grouping from earlier ones.
 */
package com.telrobex.information.tags;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telrobex.information.InformationCondition;
import com.telrobex.information.model.FlashNews;
import com.telrobex.information.model.IPaging;
import com.telrobex.information.model.Information;
import com.telrobex.information.repository.InformationRepository;
import com.telrobex.platform.architecture.Plot;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.functions.Function;

public class TagsCondition extends InformationCondition {

    protected final InformationRepository repository = new InformationRepository();

    public Plot<List<FlashNews>> news = new Plot<>();

    public TagsCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Observable<IPaging<Information>> queryPaging(long page, String... argv) {
        // A null or empty argv gives an empty id, and any extra arguments are ignored.
        String id = null == argv || argv.length < 1 ? "" : argv[0];
        return this.repository.articles(id, page);
    }

    /**
     * Day of the last header emitted; it is empty until the first header and is kept across
     * loadFlashNews calls, so a new page adds a header only when the day changes.
     */
    private String currentDate = "";
    public void loadFlashNews(final String type) {
        Observable<List<FlashNews>> observable = this.repository.flashNews(type)
                .map(new Function<List<FlashNews>, List<FlashNews>>() {
                    @Override
                    public List<FlashNews> apply(@io.reactivex.annotations.NonNull List<FlashNews> list) throws Exception {
                        List<FlashNews> result = new ArrayList<>();
                        for (int i=0; i<list.size(); i++) {
                            FlashNews item = list.get(i);
                            FlashNews flashNews = new FlashNews();
                            // 日期变化时在快讯前插入一条日期项
                            if (i == 0 && type.equals("0") && TextUtils.isEmpty(currentDate)) {
                                flashNews.itemType = 1;
                                currentDate = formatDate(item.timestamp);
                                flashNews.date = currentDate;
                                result.add(flashNews);
                            } else if (!currentDate.equals(formatDate(item.timestamp))) {
                                flashNews.itemType = 1;
                                currentDate = formatDate(item.timestamp);
                                flashNews.date = currentDate;
                                result.add(flashNews);
                            }
                            // date is overwritten with the short time, so list items show a time
                            // while headers show the day.
                            item.date = formatTime(item.timestamp);
                            result.add(item);
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io());

        this.news.subscribeSingle(observable);
    }

    // 将秒级时间戳格式化为时分
    public String formatTime(String ts) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat ( "yyyy-MM-dd HH:mm");
        // Appending "000" turns the seconds string into milliseconds, e.g. "12345" gives 12345000;
        // a non-numeric string throws, which inside loadFlashNews becomes an error on the stream.
        long timestamp = new Long(ts + "000");
        Date date = new Date(timestamp);
        String time = sdf.format(date);
        // The yyyy-MM-dd part is 10 characters, so substring(10) keeps the space and HH:mm, e.g. "
        // 08:30".
        String shortTime = time.substring(10);
        return  shortTime;
    }

    public String formatDate(String ts) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat ( "yyyy-MM-dd");
        long timestamp = new Long(ts + "000");
        Date date = new Date(timestamp);
        return  sdf.format(date);
    }

    public Single<List<FlashNews>> filterFlashNews(List<FlashNews> list) {
        return null;
    }

}
