package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a104;

import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027.Upgradetable;

/**
 * One subtitled intro text, shaped as an upgrade table row; the first entry is the headline.
 */
public class A104intro extends Upgradetable {
}
