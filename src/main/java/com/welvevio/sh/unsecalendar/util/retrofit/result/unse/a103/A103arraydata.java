package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a103;

import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027.A027arraydata;

/**
 * One text section of the monthly fortune, shaped as the daily fortune's.
 */
public class A103arraydata extends A027arraydata {
}
