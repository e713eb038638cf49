// Stand-in for the mapper of the BaiJiaYun live UI module: none of its layouts ship with this app.
package com.baijiayun.live.ui;

import android.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
