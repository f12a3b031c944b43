/*
 * Builds the module's view around one shared FlashAdapter and feeds it through newsPlot. release()
 * subscribes the repository call, the plot hands the list to the observer set in createView, and
 * that observer fills the adapter and shows or hides the whole card. createView ends by calling
 * release(), so every new view starts a fresh load. A tap on the card opens config.action through
 * Router when the inherited config has one.
 */
package com.telrobex.langya.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrobex.information.model.FlashNews;
import com.telrobex.information.repository.InformationRepository;
import com.telrobex.information.tags.FlashNewsDetailActivity;
import com.telrobex.langya.databinding.AppMainHomeNewsFlashBinding;
import com.telrobex.langya.databinding.AppMainNewsFlashPagerBinding;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.configable.Module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The home page's news flash ("home_kuaixun"): the first page of flash news, one item at a time in
 * a vertical pager. An item opens its detail; the card opens the module's action.
 */
public class NewsFlashModule extends Module {

    private final InformationRepository repository;

    /**
     * Carries each loaded list from release() to the observer of the current view.
     */
    private final Plot<List<FlashNews>> newsPlot = new Plot<>();

    /**
     * One adapter for the module's lifetime; a later createView attaches this same instance to its
     * new pager.
     */
    private final FlashAdapter adapter = new FlashAdapter();

    public NewsFlashModule(InformationRepository repository) {
        this.repository = repository;
    }

    @Override
    public View createView(Context context, LifecycleOwner owner) {
        AppMainHomeNewsFlashBinding binding = AppMainHomeNewsFlashBinding.inflate(LayoutInflater.from(context));
        binding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager2.setAdapter(adapter);
        // config comes from Module and may be null or have no action; then the tap does nothing.
        binding.viewCard.setOnClickListener(v -> {
            if (config != null && !TextUtils.isEmpty(config.action)) {
                Router.openUrl(v.getContext(), config.action);
            }
        });
        // Drops the owner's earlier observers before adding the one for this view.
        newsPlot.removeAllObservers(owner);
        newsPlot.observeCharacter(owner, new Character<List<FlashNews>>() {
            @Override
            public void onValueReceived(@NonNull List<FlashNews> news) {
                adapter.setNews(news);
                // An empty list, which includes a failed load, hides the card with GONE so it
                // takes no space.
                binding.getRoot().setVisibility(news.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        release();
        return binding.getRoot();
    }

    /**
     * Loads the first page again; a failure shows as an empty list, which hides the module.
     */
    @Override
    public void release() {
        // Page "1" is the first page. An error becomes an empty list, so the plot never sees a
        // failure, and the request runs on the io scheduler.
        Observable<List<FlashNews>> source = repository.flashNews("1")
                .onErrorReturnItem(Collections.<FlashNews>emptyList())
                .subscribeOn(Schedulers.io());
        newsPlot.subscribeSingle(source);
    }

    static class FlashHolder extends RecyclerView.ViewHolder {

        final AppMainNewsFlashPagerBinding binding;

        FlashHolder(AppMainNewsFlashPagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FlashAdapter extends RecyclerView.Adapter<FlashHolder> {

        private final List<FlashNews> news = new ArrayList<>();

        /**
         * Copies the items into the adapter's own list and rebinds every page.
         */
        void setNews(List<FlashNews> items) {
            news.clear();
            news.addAll(items);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public FlashHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppMainNewsFlashPagerBinding binding = AppMainNewsFlashPagerBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new FlashHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull FlashHolder holder, int position) {
            FlashNews item = news.get(position);
            // An item with no title shows its content instead.
            holder.binding.tvNewsFlashContent.setText(TextUtils.isEmpty(item.title) ? item.content : item.title);
            // The tap opens the detail of the item bound at this position.
            holder.itemView.setOnClickListener(v -> FlashNewsDetailActivity.start(v.getContext(), item));
        }

        @Override
        public int getItemCount() {
            return news.size();
        }
    }
}
