package com.global.indiatalk.turntable.bean;

import java.util.List;

/**
 * Body of the board/wheel response: the winner board shown under the wheel.
 */
public class BottomBean {

    private List<BoardListBean> board_list;

    public List<BoardListBean> getBoard_list() {
        return board_list;
    }

    /**
     * One winner line: msg is the prize text, name the winner.
     */
    public static class BoardListBean {

        private String msg;
        private String name;

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }
    }
}
