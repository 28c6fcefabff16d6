// Stand-in for the Baisheng teaching space open API (教学空间), for local runs and tests; no dependencies.
// Each request is {appid, data, schoolno, timestamp, sign}: data is the URL-encoded AES (ECB, PKCS5) of
// the JSON payload, sign the MD5 of appid=…&data=<plain>&schoolno=…&timestamp=…&key=<appSecret>.
//   POST /openapi/grade/create     {grade_name}              -> {grade_no}
//   POST /openapi/classtab/create  {grade_no, classtab_name} -> {classtab_no}
// Answers {code:0, msg:"添加成功", data:<URL-encoded AES of the result>}, or another code and msg.
// Settings: PORT (18082), BS_APP_ID, BS_APP_SECRET (those of application-standin.yml), BS_AES_KEY (AesTestOne's).
const http = require('http');
const crypto = require('crypto');

const PORT = Number(process.env.PORT || 18082);
const APP_ID = process.env.BS_APP_ID || 'standin-bs-app';
const APP_SECRET = process.env.BS_APP_SECRET || 'standin-bs-secret';
const AES_KEY = Buffer.from(process.env.BS_AES_KEY || 'bs2023SchoolOpen', 'utf8');

const grades = new Map();   // grade_no -> {name, classes: Map(name -> classtab_no)}
let next = 1000;

const encrypt = (text) => {
  const c = crypto.createCipheriv('aes-128-ecb', AES_KEY, null);
  return encodeURIComponent(Buffer.concat([c.update(text, 'utf8'), c.final()]).toString('base64'));
};
const decrypt = (data) => {
  const d = crypto.createDecipheriv('aes-128-ecb', AES_KEY, null);
  return Buffer.concat([d.update(Buffer.from(decodeURIComponent(data), 'base64')), d.final()]).toString('utf8');
};
const md5 = (s) => crypto.createHash('md5').update(s, 'utf8').digest('hex');

function createGrade(data) {
  if (!data.grade_name) return { code: 1, msg: '年级名称不能为空' };
  for (const [no, g] of grades) if (g.name === data.grade_name) return { code: 1, msg: '年级已存在' };
  const gradeNo = 'G' + next++;
  grades.set(gradeNo, { name: data.grade_name, classes: new Map() });
  return { code: 0, msg: '添加成功', data: encrypt(JSON.stringify({ grade_no: gradeNo })) };
}

function createClass(data) {
  const grade = grades.get(data.grade_no);
  if (!grade) return { code: 1, msg: '年级不存在' };
  if (!data.classtab_name) return { code: 1, msg: '班级名称不能为空' };
  if (grade.classes.has(data.classtab_name)) return { code: 1, msg: '班级名称已存在' };
  const classNo = 'C' + next++;
  grade.classes.set(data.classtab_name, classNo);
  return { code: 0, msg: '添加成功', data: encrypt(JSON.stringify({ classtab_no: classNo })) };
}

const routes = { '/openapi/grade/create': createGrade, '/openapi/classtab/create': createClass };

http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const answer = (json) => {
      res.writeHead(200, { 'Content-Type': 'application/json;charset=UTF-8' });
      res.end(JSON.stringify(json));
    };
    const route = routes[req.url];
    if (req.method !== 'POST' || !route) return answer({ code: 404, msg: '接口不存在' });
    let body;
    let plain;
    try {
      body = JSON.parse(Buffer.concat(chunks).toString('utf8'));
    } catch (e) {
      return answer({ code: 400, msg: '请求体不是JSON' });
    }
    if (body.appid !== APP_ID) return answer({ code: 1001, msg: 'appid错误' });
    try {
      plain = decrypt(String(body.data));
    } catch (e) {
      return answer({ code: 1002, msg: '数据解密失败' });
    }
    const expected = md5('appid=' + body.appid + '&data=' + plain + '&schoolno=' + body.schoolno
      + '&timestamp=' + body.timestamp + '&key=' + APP_SECRET);
    if (body.sign !== expected) return answer({ code: 1003, msg: '签名错误' });
    answer(route(JSON.parse(plain)));
  });
}).listen(PORT, '127.0.0.1', () => console.log('baisheng stand-in on ' + PORT));
