/*
 * Wraps a BigDecimal count of fen, unchecked and unchanged; KZCharger divides it by 100 for yuan,
 * so 250 fen pays 2.5.
 */
package com.miviren.commonsdk;

import java.math.BigDecimal;

/**
 * An amount of RMB, held in fen.
 */
public class WFMoney {
    private final BigDecimal fen;

    private WFMoney(BigDecimal fen) {
        this.fen = fen;
    }

    public static WFMoney createFromRMBFen(BigDecimal fen) {
        return new WFMoney(fen);
    }

    public BigDecimal getFen() {
        return fen;
    }
}
