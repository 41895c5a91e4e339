/*
 * Gathers the step migrations from 18→19 up to 88→89 into one array. Each entry raises the schema
 * by exactly one version, so a database at any version from 18 to 88 can reach 89 by applying the
 * steps in sequence. No step here starts below 18. A new schema version needs its Migration getter
 * appended to this array; otherwise no path to the new version is listed here.
 */
package com.valnotra.reader.data.local.migrations;

import androidx.room.migration.Migration;

public final class MigrationsKt {
    /**
     * 71 entries, one for each adjacent version pair from 18 to 89; each one is fetched through
     * its file's static getter when this class is initialised.
     */
    private static final Migration[] ALL_MIGRATIONS = {Migration18To19Kt.getMIGRATION_18_19(), Migration19To20Kt.getMIGRATION_19_20(), Migration20To21Kt.getMIGRATION_20_21(), Migration21To22Kt.getMIGRATION_21_22(), Migration22To23Kt.getMIGRATION_22_23(), Migration23To24Kt.getMIGRATION_23_24(), Migration24To25Kt.getMIGRATION_24_25(), Migration25To26Kt.getMIGRATION_25_26(), Migration26To27Kt.getMIGRATION_26_27(), Migration27To28Kt.getMIGRATION_27_28(), Migration28To29Kt.getMIGRATION_28_29(), Migration29To30Kt.getMIGRATION_29_30(), Migration30To31Kt.getMIGRATION_30_31(), Migration31To32Kt.getMIGRATION_31_32(), Migration32To33Kt.getMIGRATION_32_33(), Migration33To34Kt.getMIGRATION_33_34(), Migration34To35Kt.getMIGRATION_34_35(), Migration35To36Kt.getMIGRATION_35_36(), Migration36To37Kt.getMIGRATION_36_37(), Migration37To38Kt.getMIGRATION_37_38(), Migration38To39Kt.getMIGRATION_38_39(), Migration39To40Kt.getMIGRATION_39_40(), Migration40To41Kt.getMIGRATION_40_41(), Migration41To42Kt.getMIGRATION_41_42(), Migration42To43Kt.getMIGRATION_42_43(), Migration43To44Kt.getMIGRATION_43_44(), Migration44To45Kt.getMIGRATION_44_45(), Migration45To46Kt.getMIGRATION_45_46(), Migration46To47Kt.getMIGRATION_46_47(), Migration47To48Kt.getMIGRATION_47_48(), Migration48To49Kt.getMIGRATION_48_49(), Migration49To50Kt.getMIGRATION_49_50(), Migration50To51Kt.getMIGRATION_50_51(), Migration51To52Kt.getMIGRATION_51_52(), Migration52To53Kt.getMIGRATION_52_53(), Migration53To54Kt.getMIGRATION_53_54(), Migration54To55Kt.getMIGRATION_54_55(), Migration55To56Kt.getMIGRATION_55_56(), Migration56To57Kt.getMIGRATION_56_57(), Migration57To58Kt.getMIGRATION_57_58(), Migration58To59Kt.getMIGRATION_58_59(), Migration59To60Kt.getMIGRATION_59_60(), Migration60To61Kt.getMIGRATION_60_61(), Migration61To62Kt.getMIGRATION_61_62(), Migration62To63Kt.getMIGRATION_62_63(), Migration63To64Kt.getMIGRATION_63_64(), Migration64To65Kt.getMIGRATION_64_65(), Migration65To66Kt.getMIGRATION_65_66(), Migration66To67Kt.getMIGRATION_66_67(), Migration67To68Kt.getMIGRATION_67_68(), Migration68To69Kt.getMIGRATION_68_69(), Migration69To70Kt.getMIGRATION_69_70(), Migration70To71Kt.getMIGRATION_70_71(), Migration71To72Kt.getMIGRATION_71_72(), Migration72To73Kt.getMIGRATION_72_73(), Migration73To74Kt.getMIGRATION_73_74(), Migration74To75Kt.getMIGRATION_74_75(), Migration75To76Kt.getMIGRATION_75_76(), Migration76To77Kt.getMIGRATION_76_77(), Migration77To78Kt.getMIGRATION_77_78(), Migration78To79Kt.getMIGRATION_78_79(), Migration79To80Kt.getMIGRATION_79_80(), Migration80To81Kt.getMIGRATION_80_81(), Migration81To82Kt.getMIGRATION_81_82(), Migration82To83Kt.getMIGRATION_82_83(), Migration83To84Kt.getMIGRATION_83_84(), Migration84To85Kt.getMIGRATION_84_85(), Migration85To86Kt.getMIGRATION_85_86(), Migration86To87Kt.getMIGRATION_86_87(), Migration87To88Kt.getMIGRATION_87_88(), Migration88To89Kt.getMIGRATION_88_89()};

    /**
     * Returns the shared array itself, not a copy, so writing into it changes what every later
     * caller gets.
     */
    public static final Migration[] getALL_MIGRATIONS() {
        return ALL_MIGRATIONS;
    }
}
