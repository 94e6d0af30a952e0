/*
 * Lists the selectable server environments, each pairing an HTTP base address with a WebSocket
 * address, and marks the selected one when printed. Each constant passes its two addresses to the
 * constructor, which stores them in public fields that other code reads. The selection itself is
 * held in HostConfig.environment, and toString compares each constant against it by identity, so
 * switching environments needs no change here.
 */
package com.dradenor.lite.base;

/**
 * Constants are grouped as numbered test hosts, QA hosts, sandboxes and production; declaration
 * order is also the order values() returns, so inserting a constant shifts the ordinal of every
 * later one.
 */
public enum ServerEnvironment {

    /**
     * The first argument is the HTTP base address and the second the WebSocket address; every TEST
     * and QATEST entry uses port 8803 for the WebSocket.
     */
    TEST3("http://test3.alpha.example", "ws://lcs3.beta.example:8803"),
    TEST4("http://test4.alpha.example", "ws://lcs4.beta.example:8803"),
    /**
     * TEST5, TEST7 and TEST8 break the numbered lcs pattern and share one WebSocket address, so
     * all three connect to the same socket endpoint.
     */
    TEST5("http://test5.alpha.example", "ws://lcs.gamma.example:8803"),
    TEST6("http://test6.alpha.example", "ws://lcs6.beta.example:8803"),
    TEST7("http://test7.alpha.example", "ws://lcs.gamma.example:8803"),
    TEST8("http://test8.alpha.example", "ws://lcs.gamma.example:8803"),

    TEST12("http://test12.alpha.example", "ws://lcs12.beta.example:8803"),

    TEST13("http://test13.alpha.example", "ws://lcs13.beta.example:8803"),

    TEST14("http://test14.alpha.example", "ws://lcs14.beta.example:8803"),

    TEST16("http://test16.alpha.example", "ws://lcs16.beta.example:8803"),

    TEST17("http://test17.alpha.example", "ws://lcs17.beta.example:8803"),

    TEST18("http://test18.alpha.example", "ws://lcs18.beta.example:8803"),

    TEST19("http://test19.alpha.example", "ws://lcs19.beta.example:8803"),

    TEST20("http://test20.alpha.example", "ws://lcs20.beta.example:8803"),

    TEST21("http://test21.alpha.example", "ws://lcs21.beta.example:8803"),

    TEST22("http://test22.alpha.example", "ws://lcs22.beta.example:8803"),

    TEST23("http://test23.alpha.example", "ws://lcs23.beta.example:8803"),

    TEST24("http://test24.alpha.example", "ws://lcs24.beta.example:8803"),

    TEST25("http://test25.alpha.example", "ws://lcs25.beta.example:8803"),

    TEST26("http://test26.alpha.example", "ws://lcs26.beta.example:8803"),

    TEST27("http://test27.alpha.example", "ws://lcs27.beta.example:8803"),

    TEST28("http://test28.alpha.example", "ws://lcs28.beta.example:8803"),

    TEST29("http://test29.alpha.example", "ws://lcs29.beta.example:8803"),

    TEST30("http://test30.alpha.example", "ws://lcs30.beta.example:8803"),

    TEST31("http://test31.alpha.example", "ws://lcs31.beta.example:8803"),

    TEST32("http://test32.alpha.example", "ws://lcs32.beta.example:8803"),

    TEST33("http://test33.alpha.example", "ws://lcs33.beta.example:8803"),

    TEST34("http://test34.alpha.example", "ws://lcs34.beta.example:8803"),

    TEST35("http://test35.alpha.example", "ws://lcs35.beta.example:8803"),

    TEST36("http://test36.alpha.example", "ws://lcs36.beta.example:8803"),

    TEST37("http://test37.alpha.example", "ws://lcs37.beta.example:8803"),

    TEST38("http://test38.alpha.example", "ws://lcs38.beta.example:8803"),

    TEST39("http://test39.alpha.example", "ws://lcs39.beta.example:8803"),

    TEST40("http://test40.alpha.example", "ws://lcs40.beta.example:8803"),

    TEST41("http://test41.alpha.example", "ws://lcs41.beta.example:8803"),

    TEST42("http://test42.alpha.example", "ws://lcs42.beta.example:8803"),

    TEST43("http://test43.alpha.example", "ws://lcs43.beta.example:8803"),

    TEST44("http://test44.alpha.example", "ws://lcs44.beta.example:8803"),

    TEST45("http://test45.alpha.example", "ws://lcs45.beta.example:8803"),

    TEST46("http://test46.alpha.example", "ws://lcs46.beta.example:8803"),

    TEST47("http://test47.alpha.example", "ws://lcs47.beta.example:8803"),

    TEST48("http://test48.alpha.example", "ws://lcs48.beta.example:8803"),

    TEST49("http://test49.alpha.example", "ws://lcs49.beta.example:8803"),

    TEST50("http://test50.alpha.example", "ws://lcs50.beta.example:8803"),

    TEST51("http://test51.alpha.example", "ws://lcs51.beta.example:8803"),

    TEST52("http://test52.alpha.example", "ws://lcs52.beta.example:8803"),

    TEST53("http://test53.alpha.example", "ws://lcs53.beta.example:8803"),

    TEST54("http://test54.alpha.example", "ws://lcs54.beta.example:8803"),

    TEST56("http://test56.alpha.example", "ws://lcs56.beta.example:8803"),

    TEST57("http://test57.alpha.example", "ws://lcs57.beta.example:8803"),

    TEST58("http://test58.alpha.example", "ws://lcs58.beta.example:8803"),

    TEST59("http://test59.alpha.example", "ws://lcs59.beta.example:8803"),

    TEST60("http://test60.alpha.example", "ws://lcs60.beta.example:8803"),

    TEST136("http://test136.alpha.example", "ws://lcs136.beta.example:8803"),

    TEST163("http://test163.alpha.example", "ws://lcs163.beta.example:8803"),

    /**
     * QA entries reuse the numbered WebSocket hosts of the test range: QATEST3 and TEST3 both
     * connect to lcs3 on port 8803 while their HTTP hosts differ.
     */
    QATEST1("http://qatest1.alpha.example", "ws://lcs1.beta.example:8803"),
    QATEST2("http://qatest2.alpha.example", "ws://lcs2.beta.example:8803"),
    QATEST3("http://qatest3.alpha.example", "ws://lcs3.beta.example:8803"),
    QATEST4("http://qatest4.alpha.example", "ws://lcs4.beta.example:8803"),
    QATEST5("http://qatest5.alpha.example", "ws://lcs5.beta.example:8803"),
    QATEST6("http://qatest6.alpha.example", "ws://lcs6.beta.example:8803"),
    QATEST7("http://qatest7.alpha.example", "ws://lcs7.beta.example:8803"),
    QATEST8("http://qatest8.alpha.example", "ws://lcs8.beta.example:8803"),
    QATEST9("http://qatest9.alpha.example", "ws://lcs9.beta.example:8803"),
    QATEST10("http://qatest10.alpha.example", "ws://lcs10.beta.example:8803"),
    QATEST11("http://qatest11.alpha.example", "ws://lcs11.beta.example:8803"),
    QATEST12("http://qatest12.alpha.example", "ws://lcs12.beta.example:8803"),
    QATEST13("http://qatest13.alpha.example", "ws://lcs13.beta.example:8803"),
    QATEST14("http://qatest14.alpha.example", "ws://lcs14.beta.example:8803"),
    QATEST15("http://qatest15.alpha.example", "ws://lcs15.beta.example:8803"),
    QATEST16("http://qatest16.alpha.example", "ws://lcs16.beta.example:8803"),
    QATEST17("http://qatest17.alpha.example", "ws://lcs17.beta.example:8803"),
    QATEST18("http://qatest18.alpha.example", "ws://lcs18.beta.example:8803"),
    QATEST19("http://qatest19.alpha.example", "ws://lcs19.beta.example:8803"),
    QATEST20("http://qatest20.alpha.example", "ws://lcs20.beta.example:8803"),
    QATEST31("http://qatest31.alpha.example", "ws://lcs31.beta.example:8803"),

    /**
     * Both sandboxes point their WebSocket at the production socket address on port 8801, which
     * they share with ONLINE and TEMP.
     */
    SANDBOX1("http://sandbox1.alpha.example", "ws://lcs.portal.delta.example:8801"),
    SANDBOX2("http://sandbox2.alpha.example", "ws://lcs.portal.delta.example:8801"),

    /**
     * ONLINE and TEMP carry identical addresses, so they differ only by name and by which one
     * HostConfig.environment holds; their HTTP host matches the domain that
     * WebBridgeConfig.getDomain returns.
     */
    ONLINE("http://portal.delta.example", "ws://lcs.portal.delta.example:8801"),
    TEMP("http://portal.delta.example", "ws://lcs.portal.delta.example:8801");

    /**
     * Set once in the constructor but public and not final, so code elsewhere can reassign them,
     * and the new value is then seen through that constant everywhere.
     */
    public String baseUrl, wsUrl;

    /**
     * Enum constructors run once per constant during class initialization, in declaration order.
     */
    ServerEnvironment(String url, String wsUrl) {
        baseUrl = url;
        this.wsUrl = wsUrl;
    }

    /**
     * If HostConfig.environment is TEST3, then TEST3 prints as [TEST3] and TEST5 as TEST5; valueOf
     * matches on name(), so it cannot turn the bracketed text back into a constant.
     */
    @Override
    public String toString() {
        // the currently selected environment is shown in brackets
        return this == HostConfig.environment ? ("[" + name() + "]"): this.name();
    }
}
