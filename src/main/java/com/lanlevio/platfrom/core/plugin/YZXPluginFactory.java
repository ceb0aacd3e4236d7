package com.lanlevio.platfrom.core.plugin;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆 计费 广告 插件工厂
 */
public class YZXPluginFactory {
    //SDK的插件工厂
    //用来构造对应的插件对象
    private static YZXPluginFactory instance;
    //插件类型与类名的映射
    private Map<Integer, String> supportedPlugins = new HashMap<>();

    /**
     * The instance is created on the first call and then reused for every later call.
     */
    public static YZXPluginFactory getInstance() {
        if (instance == null) {
            instance = new YZXPluginFactory();
        }
        return instance;
    }

    /**
     * 获取插件名字
     *
     * @param type 插件类型
     * @return 插件类名，未登记时为 null
     */
    private String getPluginName(int type) {
        if (this.supportedPlugins.containsKey(type)) {
            return this.supportedPlugins.get(type);
        }
        return null;
    }

    //根据类型 创建相对应的对象
    public Object factoryCreated(int type) {
        // Type 1 loads ChannelGameUser, 2 loads ChannelGamePay and 3 loads ChannelAd. Each class
        // needs an accessible no-argument constructor.
        Class<?> pluginClass = null;
        try {
            //根据type来获取所要反射的类
            if (type == 1) {
                pluginClass = Class.forName("com.lanlevio.game.ChannelGameUser");
            } else if (type == 2) {
                pluginClass = Class.forName("com.lanlevio.game.ChannelGamePay");
            } else if (type == 3) {
                pluginClass = Class.forName("com.lanlevio.game.ChannelAd");
            } else {
                // Any other type throws here and is caught below. It then ends with null, because
                // pluginClass is still null on the second attempt.
                throw new NullPointerException("渠道接入工具类路径/命名错误");
            }
            Log.d("", "factoryCreated: " + pluginClass.getSimpleName());

            return pluginClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                //再尝试一次实例化，类未找到时返回 null
                return pluginClass.getDeclaredConstructor().newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
                return null;
            }
        }
    }
}
