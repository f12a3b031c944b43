/*
 * Portrait live-playback control overlay that also owns a landscape partner, VaryMask, and swaps
 * between the two through FullscreenHelper. Both masks build a definition picker. The player's
 * definition list is split in two: audio entries drive a mode button that switches a
 * ProjectionVodMask decor, and the other entries fill a RecyclerView dropdown whose selection
 * calls Player.setDefinition. Each source passed to setData is posted to a shared LiveData, which
 * keeps the share button of every inflated layout in step. An audio-only flag, read when data and
 * players arrive, replaces the video cover and delayed play with a still preview image.
 */
package com.telrobex.watch.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.common.utils.DateUtils;
import com.telrobex.media.control.ControlLayer;
import com.telrobex.media.control.ControlLayerFactory;
import com.telrobex.media.control.LiveLandscapeMask;
import com.telrobex.media.control.LivePortraitMask;
import com.telrobex.media.control.MediaSource;
import com.telrobex.media.Player;
import com.telrobex.media.model.Definition;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.watch.AppResources;
import com.telrobex.watch.WatchService;
import com.telrobex.watch.model.WatchMediaSource;

import java.util.ArrayList;
import java.util.List;

import player.fullscreen.FullscreenHelper;
import com.sankuai.waimai.router.Router;

public class WatchLiveMask extends LivePortraitMask {

    /**
     * Read at the time of each call to setData, scheduleDelayedPlay and onPlayerChanged, so it
     * must be set before them to take effect.
     */
    protected boolean audioOnly;
    /**
     * Created with the portrait mask and handed to FullscreenHelper as its landscape side;
     * setDecorFactory keeps its factory the same as this mask's.
     */
    protected VaryMask landscapeMask = new VaryMask();
    /**
     * Overwritten with a DateUtils.getCurrentTime stamp on each press of the projection button
     * that reaches a ProjectionVodMask decor.
     */
    protected String projectionId;
    protected String audioSessionId;
    protected DefinitionAdapter definitionAdapter = new DefinitionAdapter();
    protected RecyclerView definitionRecycler;
    protected TextView definitionText;
    /**
     * Every share button passed to bindShareButton observes this, so one setData call updates the
     * share buttons of both orientations.
     */
    protected MutableLiveData<WatchMediaSource> mediaSourceLiveData = new MutableLiveData<>();

    protected View liveEndView;
    protected ImagerView previewImage;

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    @Override
    public View createMaskView(Context context) {
        View view = super.createMaskView(context);
        // Enters fullscreen with this mask and landscapeMask; the back and rotate buttons in
        // VaryMask call exitFullscreen with the same pair.
        view.findViewById(AppResources.ViewIds.btnTransformer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePortraitMask portraitMask = getPortraitMask();
                LiveLandscapeMask landscapeMask = getLandscapeMask();
                FullscreenHelper.enterFullscreen(portraitMask, landscapeMask, false);
            }
        });

        // Inflated without a parent; it is only shown once onPlayerChanged hands it to the decor
        // as its custom view.
        liveEndView = LayoutInflater.from(context).inflate(AppResources.LayoutIds.watch_control_live_end, null);

        View preview = LayoutInflater.from(context).inflate(AppResources.LayoutIds.watch_control_preview, null);
        previewImage = preview.findViewById(AppResources.ViewIds.imgPreview);
        // The preview layer fills the whole mask; setData decides whether it is visible.
        this.addViewAboveAnchor(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT), null);

        // A tap on a row switches the player and collapses the list. The label and the row
        // highlight change only when onDefinitionChanged runs.
        definitionAdapter.setSelectListener(new DefinitionSelectListener() {
            @Override
            public void onDefinitionSelected(Definition definition) {
                final Player player = getPlayer();
                if (player != null) player.setDefinition(definition);
                definitionRecycler.setVisibility(View.GONE);
            }
        });
        definitionRecycler = view.findViewById(AppResources.ViewIds.recyclerDefinitions);
        definitionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        definitionRecycler.setAdapter(definitionAdapter);
        definitionText = view.findViewById(AppResources.ViewIds.textDefinition);
        // Tapping the label only opens the list; it is closed again by a selection or when the
        // controls hide.
        definitionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                definitionRecycler.setVisibility(View.VISIBLE);
            }
        });
        view.findViewById(AppResources.ViewIds.btnProjection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Projection only applies when the decor is a ProjectionVodMask; for any other
                // decor the tap does nothing.
                final ControlLayer decor = getDecor();
                if (decor != null && decor instanceof ProjectionVodMask) {
                    ProjectionVodMask vodMask = (ProjectionVodMask) decor;
                    vodMask.setProjectionActive(true);
                    // 记录投屏ID
                    projectionId = DateUtils.getCurrentTime("");
                    // Empty hook, called after projection is switched on and projectionId is
                    // stamped; subclasses can override it.
                    onProjectionChanged();
                }
            }
        });
        bindShareButton(view.findViewById(AppResources.ViewIds.btnShare));
        return view;
    }

    @Override
    public void onDefinitionChanged(Definition definition) {
        // Views are only looked up in createMaskView, so updates that arrive before the mask is
        // ready are dropped.
        if (!isReady()) return;
        if (definition != null) {
            definitionAdapter.setCurrentDefinition(definition);
            // The label shows the name, and the adapter highlights rows by matching that name.
            definitionView.setText(definition.name);
            final ControlLayer decor = this.decor;
            if (decor != null) decor.onDefinitionChanged(definition);
        }
    }

    @Override
    protected void notifyVisibilityChanged(boolean showOrEnable) {
        // Collapses the dropdown whenever the controls hide, so it never reappears already open.
        if (!showOrEnable) {
            definitionRecycler.setVisibility(View.GONE);
        }
        super.notifyVisibilityChanged(showOrEnable);
    }

    @Override
    public void onDefinitionsLoaded(List<Definition> definitions) {
        if (!isReady()) return;
        // A null or empty list changes nothing, so the previous rows and mode button state stay as
        // they were.
        if (definitions != null && !definitions.isEmpty()) {
            // Hidden first and shown again only if the loop finds an audio entry.
            modeButton.setVisibility(View.GONE);
            List<Definition> varyDefinitions = new ArrayList<>();
            for (Definition definition : definitions) {
                if (definition.isAudio()) {
                    if (decor != null) {
                        // Called once for each audio entry, in list order.
                        decor.setSelectedDefinition(definition);
                    }
                    modeButton.setVisibility(View.VISIBLE);
                    modeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The decor is read when the button is clicked, not when the listener
                            // is created.
                            if (decor == null) return;
                            if (decor instanceof ProjectionVodMask) {
                                ProjectionVodMask projectionMask = (ProjectionVodMask) decor;
                                audioSessionId = DateUtils.getCurrentTime("");
                                projectionMask.setCloseListener(playingListener);
                                projectionMask.switchDefinition(true);
                            }
                        }
                    });
                } else {
                    varyDefinitions.add(definition);
                }
            }
            // For [720p, audio, 1080p] the adapter gets [720p, 1080p] and the mode button is
            // visible; with no audio entry it stays hidden.
            definitionAdapter.setDefinitions(varyDefinitions);
        }
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutIds.watch_control_live_portrait;
    }

    @Override
    public void onPlayerChanged(Player player) {
        super.onPlayerChanged(player);
        // A null player only reaches the superclass; the decor setup below needs a player.
        if (player == null) return;
        ControlLayer decor = getDecor();
        if (decor != null) {
            // Gestures are off in portrait and VaryMask turns them back on in landscape.
            decor.setGestureEnabled(false);
            decor.setCustomView(liveEndView);
            // With audio only, the preview image from setData covers the view, so the decor's
            // cover is turned off.
            decor.setCoverEnabled(!audioOnly);
        }
    }

    @Override
    public void setDecorFactory(ControlLayerFactory decorFactory) {
        // Both masks get the same factory, so their decors are built the same way in either
        // orientation.
        super.setDecorFactory(decorFactory);
        landscapeMask.setDecorFactory(decorFactory);
    }

    @Override
    public void setData(MediaSource source) {
        super.setData(source);
        // The source must be a WatchMediaSource or null, or the cast throws ClassCastException. It
        // is posted before the isReady check, and LiveData delivers the latest value to observers
        // added later, so share buttons bound afterwards still see it.
        mediaSourceLiveData.postValue((WatchMediaSource) source);
        if (!isReady()) return;
        if (source != null) {
            // A null source leaves the preview image as it was.
            if (audioOnly) {
                previewImage.setVisibility(View.VISIBLE);
                previewImage.loadUrl(source.cover);
            } else {
                previewImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void scheduleDelayedPlay(int offset) {
        // In audio-only mode no delayed play is ever scheduled.
        if (audioOnly) return;
        super.scheduleDelayedPlay(offset);
    }

    /**
     * Used with getPortraitMask as the pair passed to FullscreenHelper; subclasses can supply a
     * different landscape mask.
     */
    protected LiveLandscapeMask getLandscapeMask() {
        return landscapeMask;
    }

    protected void bindShareButton(View btnShare) {
        // Layouts without a share button skip binding. Each call adds a separate observer that is
        // never removed.
        if (btnShare == null) return;
        //关联数据刷新
        mediaSourceLiveData.observeForever(new Observer<WatchMediaSource>() {
            @Override
            public void onChanged(WatchMediaSource source) {
                if (btnShare == null) return;
                // Hidden when there is no source, when the source is locked, or when it has no
                // share value. Otherwise it is shown with a click handler for that source.
                btnShare.setVisibility(source == null || source.isLock() || TextUtils.isEmpty(source.share) ? View.GONE : View.VISIBLE);
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share service is looked up through Router on each click; if it is
                        // absent, the click does nothing.
                        WatchService service = Router.getService(WatchService.class, "service_watch");
                        if (service != null && source != null)
                            service.share(getContext(), source.uri, source.shareTitle, source.shareContent, source.cover, source.share);
                    }
                });
            }
        });
    }

    protected void onProjectionChanged() {
    }

    private ProjectionVodMask.AudioCloseListener playingListener = new ProjectionVodMask.AudioCloseListener() {
        @Override
        public void onClose() {
            WatchMediaSource source = mediaSourceLiveData.getValue();
        }
    };

    /**
     * Returns this mask as the portrait side of the pair used for entering and leaving fullscreen.
     */
    protected LivePortraitMask getPortraitMask() {
        return this;
    }

    public interface DefinitionSelectListener {
        void onDefinitionSelected(Definition definition);
    }

    /**
     * Landscape mask with its own adapter, list and label, separate from the portrait ones, so
     * each orientation's picker is filled by its own callbacks.
     */
    protected class VaryMask extends LiveLandscapeMask {

        protected DefinitionAdapter definitionAdapter = new DefinitionAdapter();
        protected RecyclerView definitionList;
        protected TextView definitionText;

        @Override
        public View createMaskView(Context context) {
            View view = super.createMaskView(context);
            // Back and rotate both leave fullscreen through switchOrientation, which the lock can
            // block.
            view.findViewById(AppResources.ViewIds.btnBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchOrientation();
                }
            });
            view.findViewById(AppResources.ViewIds.btnTransformer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchOrientation();
                }
            });
            // Same selection flow as the portrait picker, but it collapses this mask's list.
            definitionAdapter.setSelectListener(new DefinitionSelectListener() {
                @Override
                public void onDefinitionSelected(Definition definition) {
                    final Player player = getPlayer();
                    if (player != null) player.setDefinition(definition);
                    definitionList.setVisibility(View.GONE);
                }
            });
            definitionList = view.findViewById(AppResources.ViewIds.recyclerDefinitions);
            definitionList.setLayoutManager(new LinearLayoutManager(getContext()));
            definitionList.setAdapter(definitionAdapter);
            definitionText = view.findViewById(AppResources.ViewIds.textDefinition);
            definitionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    definitionList.setVisibility(View.VISIBLE);
                }
            });
            // Binds to the shared LiveData, so this share button tracks the same source as the
            // portrait one.
            bindShareButton(view.findViewById(AppResources.ViewIds.btnShare));
            return view;
        }

        @Override
        public void onDefinitionChanged(Definition definition) {
            if (!isReady()) return;
            if (definition != null) {
                definitionAdapter.setCurrentDefinition(definition);
                definitionView.setText(definition.name);
                final ControlLayer decor = this.decor;
                if (decor != null) decor.onDefinitionChanged(definition);
            }
        }

        @Override
        protected void notifyVisibilityChanged(boolean showOrEnable) {
            if (!showOrEnable) {
                definitionList.setVisibility(View.GONE);
            }
            super.notifyVisibilityChanged(showOrEnable);
        }

        @Override
        public void onDefinitionsLoaded(List<Definition> definitions) {
            if (!isReady()) return;
            if (definitions != null && !definitions.isEmpty()) {
                modeButton.setVisibility(View.GONE);
                List<Definition> varyDefinitions = new ArrayList<>();
                for (Definition definition : definitions) {
                    if (definition.isAudio()) {
                        if (decor != null) {
                            decor.setSelectedDefinition(definition);
                        }
                        modeButton.setVisibility(View.VISIBLE);
                        modeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (decor == null) return;
                                if (decor instanceof ProjectionVodMask) {
                                    ProjectionVodMask projectionMask = (ProjectionVodMask) decor;
                                    audioSessionId = DateUtils.getCurrentTime("");
                                    projectionMask.setCloseListener(playingListener);
                                    projectionMask.switchDefinition(true);
                                }
                            }
                        });
                    } else {
                        varyDefinitions.add(definition);
                    }
                }
                definitionAdapter.setDefinitions(varyDefinitions);
            }
        }

        @Override
        public int getLayoutId() {
            return AppResources.LayoutIds.watch_control_live_landscape;
        }

        @Override
        public void onPlayerChanged(Player player) {
            super.onPlayerChanged(player);
            // Unlike portrait, landscape turns decor gestures on once the mask is ready and has a
            // player.
            if (!isReady()) return;
            if (player == null) return;
            ControlLayer decor = getDecor();
            if (decor != null) decor.setGestureEnabled(true);
        }

        @Override
        public boolean switchOrientation() {
            // While locked, it reports the request as handled without rotating.
            if (this.isLocked()) return true;
            LivePortraitMask portraitMask = getPortraitMask();
            LiveLandscapeMask landscapeMask = getLandscapeMask();
            // Hands both masks back to FullscreenHelper to return to portrait; the request is
            // always reported as handled.
            FullscreenHelper.exitFullscreen(portraitMask, landscapeMask);
            return true;
        }
    }

    /**
     * Row list for a definition picker; the portrait mask and VaryMask each hold their own
     * instance.
     */
    private class DefinitionAdapter extends RecyclerView.Adapter<DefinitionViewHolder> {

        private Definition currentDefinition;
        private List<Definition> definitions = new ArrayList<>();
        private DefinitionSelectListener listener;

        @NonNull
        @Override
        public DefinitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.watch_control_item_definition, parent, false);
            return new DefinitionViewHolder(view);
        }

        public void setSelectListener(DefinitionSelectListener selectListener) {
            listener = selectListener;
        }

        public void setCurrentDefinition(Definition currentDefinition) {
            this.currentDefinition = currentDefinition;
            // Only redraws when rows exist, so the highlight is applied to rows added later by
            // setDefinitions.
            if (definitions != null && !definitions.isEmpty()) {
                notifyDataSetChanged();
            }
        }

        public void setDefinitions(List<Definition> definitions) {
            // Copies the entries into its own list; a null or empty argument clears the rows.
            this.definitions.clear();
            if (definitions != null && !definitions.isEmpty()) this.definitions.addAll(definitions);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return definitions != null ? definitions.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull DefinitionViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(@NonNull DefinitionViewHolder holder, int position) {
            final Definition item = definitions.get(position);
            holder.nameText.setText(item.name);
            // A row is highlighted when its name equals the current one. TextUtils.equals allows
            // null names, and rows that share a name are highlighted together.
            boolean selected = currentDefinition != null && TextUtils.equals(currentDefinition.name, item.name);
            holder.nameText.setSelected(selected);
            // The listener is read at click time, so setSelectListener can be called after rows
            // are bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onDefinitionSelected(item);
                }
            });
        }
    }

    /**
     * Caches the row's name view so binding does not search for it again.
     */
    private static class DefinitionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public DefinitionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(AppResources.ViewIds.textDefinition);
        }
    }
}
