/*
 * Reads an XML member reply from standard input as UTF-8 and prints each parsed member as one
 * tab-separated line.
 */
import com.welnodor.factory.ObjectFactory.MemberInfo;
import com.welnodor.parser.XMLParser;

/**
 * 표준 입력의 회원정보 응답을 파싱해 회원마다 한 줄씩 출력한다.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String xml = new String(System.in.readAllBytes(), "UTF-8");
		for(MemberInfo info : XMLParser.getMemberParser(xml)){
			System.out.println(info.mid + "\t" + info.mtype + "\t" + info.hp_no + "\t" + info.limit_date);
		}
	}
}
