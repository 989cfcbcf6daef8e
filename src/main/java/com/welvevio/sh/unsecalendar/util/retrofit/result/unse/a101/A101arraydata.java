package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a101;

import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027.A027arraydata;

/**
 * One text section of the new year fortune, shaped as the daily fortune's.
 */
public class A101arraydata extends A027arraydata {
}
