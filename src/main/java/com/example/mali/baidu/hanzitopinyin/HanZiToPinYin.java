package com.example.mali.baidu.hanzitopinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * The pinyin of one character, with tone marks, through pinyin4j.
 */
public class HanZiToPinYin {
	/** Polyphonic characters seen since the caller last reset it. */
	static int num_duoyinzi;
	/** Characters that are not Chinese seen since the caller last reset it. */
	static int num_feihanzi;

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
	}

	/**
	 * Every reading of the character, those with a tone mark first, or null when it is not Chinese.
	 */
	static String[] toPinYin(char hanzi) {
		String[] numbered = PinyinHelper.toHanyuPinyinStringArray(hanzi);
		if (numbered == null || numbered.length == 0) {
			num_feihanzi++;
			return null;
		}
		if (numbered.length > 1) {
			num_duoyinzi++;
		}
		String[] marked;
		try {
			marked = PinyinHelper.toHanyuPinyinStringArray(hanzi, FORMAT);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			throw new IllegalStateException(e);
		}
		// Tone 5 is the neutral tone, which has no mark: such a reading goes after the others.
		List<String> readings = new ArrayList<String>();
		List<String> neutral = new ArrayList<String>();
		for (int i = 0; i < numbered.length; i++) {
			(numbered[i].endsWith("5") ? neutral : readings).add(marked[i]);
		}
		readings.addAll(neutral);
		return readings.toArray(new String[readings.size()]);
	}
}
