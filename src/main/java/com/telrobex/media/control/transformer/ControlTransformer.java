/*
 * Swaps control between two ControlView masks and carries the extras of one over to the other;
 * subclasses do the actual attach and detach in onAttach and onDetach. stop runs onAttach first
 * and then copies primary's extras into secondary. start copies secondary's extras into primary
 * before onDetach runs. Both calls do nothing until both masks are set.
 */
package com.telrobex.media.control.transformer;

import com.telrobex.media.control.ControlView;

/**
 * Control转换器，一般用于两种不同形态Mask之间的转换
 */
public abstract class ControlTransformer {

    /**
     *  主掩层
     */
    protected ControlView.ControlMask primary;

    /**
     *  次掩层
     */
    protected ControlView.ControlMask secondary;

    protected abstract void onAttach();

    protected abstract void onDetach();

    public ControlView.ControlMask getPrimary() {
        return primary;
    }

    public ControlView.ControlMask getSecondary() {
        return secondary;
    }

    protected boolean isReady() {
        return this.primary != null && this.secondary != null;
    }

    public void setPrimary(ControlView.ControlMask primary) {
        this.primary = primary;
    }

    public void setSecondary(ControlView.ControlMask secondary) {
        this.secondary = secondary;
    }

    /**
     * 从次掩层转换成主掩层
     */
    public void start() {
        if (!this.isReady()) {
            return;
        }
        this.primary.setExtras(this.secondary.getExtras());
        this.onDetach();
    }

    /**
     * 从主掩层转换成次掩层
     */
    public void stop() {
        if (!this.isReady()) {
            return;
        }
        this.onAttach();
        this.secondary.setExtras(this.primary.getExtras());
    }
}
