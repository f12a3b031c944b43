package com.telrobex.media.control;

import android.content.Context;

import com.telrobex.media.Player;

//控制层工厂
public interface ControlLayerFactory {

    /**
     * 创建控制层
     */
    ControlLayer createLayer(Context context, Player player);

    /**
     * 获取播放器
     */
    Player getPlayer();
}
