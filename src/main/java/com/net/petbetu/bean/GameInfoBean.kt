/*
 * Holds one game snapshot as plain data: a list of prop entries plus one user block, which nests a
 * barrier block, a level block and a list of ShortcutBean. No type here has logic, and every
 * property is nullable, so readers must null-check at each level on the way down from
 * GameInfoBean.
 */
package com.net.petbetu.bean

import com.net.common.bean.ShortcutBean

/**
 * Properties are vars in the primary constructor, so reassigning one changes equals and hashCode;
 * mutating an instance held in a hash-based collection breaks lookups.
 */
data class GameInfoBean(
        var gameBasePropDataVoList: List<GameBasePropDataVo>?,
        var gameBaseUserDataVo: GameBaseUserDataVo?
)
{
        /**
         * Nested, not inner, so it is built without a GameInfoBean; no parameter has a default, so
         * all five must be passed, even as null.
         */
        data class GameBasePropDataVo(
                var canAdvCound: String?,
                var canUseCound: String?,
                var img: String?,
                var name: String?,
                var type: String?
        )

        /**
         * This playIngBarrierId and the one in GameBaseUBarrierDataVo are separate fields; nothing
         * here keeps them equal.
         */
        data class GameBaseUserDataVo(
                var coinText: String?,
                var coinWithdrawalCornerContent: String?,
                var diamondText: String?,
                var diamondWithdrawalCornerContent: String?,
                var gameBaseUBarrierDataVo: GameBaseUBarrierDataVo?,
                var gameBaseULevelDataVo: GameBaseULevelDataVo?,
                var playIngBarrierId: String?,
                var taskCornerContent: String?,
                var retainDataVoList:List<ShortcutBean>?
        )
        {
                data class GameBaseUBarrierDataVo(
                        var amountText: String?,
                        var hadCleanCarNumber: String?,
                        var nowName: String?,
                        var nowVal: String?,
                        var playAgainButtonType: String?,
                        var playIngBarrierId: String?,
                        var topTipContent: String?,
                        var propAdButtonType: String?
                )

                data class GameBaseULevelDataVo(
                        var image: String?,
                        var nowName: String?,
                        var nowVal: String?,
                        var topCornerContent: String?
                )
        }

}
