// Stand-in for the Seewo open platform (希沃开放平台), for local runs and tests; no dependencies.
// Checks the app id and the HMAC-SHA256 signature of each body, then serves:
//   POST /class-service/batch-save-class            saves classes, answers their uid and gradeUid
//   POST /attendance-service/list-attend-class-records   class attendance records held
//   POST /personal-leave/list-school-period-records      pupils' leave records held
// Settings: PORT (18081), SEEWO_APP_ID, SEEWO_APP_SECRET (those of application-standin.yml).
const http = require('http');
const crypto = require('crypto');

const PORT = Number(process.env.PORT || 18081);
const APP_ID = process.env.SEEWO_APP_ID || 'standin-seewo-app';
const APP_SECRET = process.env.SEEWO_APP_SECRET || 'standin-seewo-secret';

const grades = new Map();   // schoolUid|stage|grade|gradeYear -> gradeUid
const classes = new Map();  // gradeKey|clazz -> {uid, gradeUid, nickName}
const attendRecords = [];   // {schoolUid, grade, clazz, classUid, attendDate, attendType, ...}
const leaveRecords = [];    // {schoolUid, leaveDate, ...}

const ok = (data) => ({ code: '000000', message: '成功', data });
const fail = (code, message) => ({ code, message });
const uid = () => crypto.randomBytes(16).toString('hex');
const isDate = (s) => typeof s === 'string' && /^\d{4}-\d{2}-\d{2}$/.test(s) && !isNaN(Date.parse(s));

function missing(query, fields) {
  const absent = fields.filter((f) => query[f] === undefined || query[f] === null || query[f] === '');
  return absent.length ? fail('400001', '缺少必填参数：' + absent.join(',')) : null;
}

function batchSaveClass(q) {
  const refused = missing(q, ['appId', 'schoolUid', 'classList']);
  if (refused) return refused;
  if (!Array.isArray(q.classList) || q.classList.length === 0) return fail('400001', '班级列表不能为空');
  const data = [];
  for (const c of q.classList) {
    const bad = missing(c, ['stageCode', 'clazz', 'grade', 'gradeYear', 'nickName']);
    if (bad) return bad;
    const gradeKey = [q.schoolUid, c.stageCode, c.grade, c.gradeYear].join('|');
    if (!grades.has(gradeKey)) grades.set(gradeKey, uid());
    const gradeUid = grades.get(gradeKey);
    const classKey = gradeKey + '|' + c.clazz;
    if (!classes.has(classKey)) classes.set(classKey, { uid: uid(), gradeUid });
    const saved = classes.get(classKey);
    saved.nickName = c.nickName;
    data.push({ uid: saved.uid, gradeUid });
  }
  return ok(data);
}

function listAttendClassRecords(q) {
  const refused = missing(q, ['appId', 'schoolUid', 'attendDate', 'grade', 'attendType']);
  if (refused) return refused;
  if (!isDate(q.attendDate)) return fail('400002', '考勤日期格式错误');
  return ok(attendRecords.filter((r) => r.schoolUid === q.schoolUid && r.attendDate === q.attendDate
    && r.grade === q.grade && r.attendType === q.attendType
    && (q.clazz == null || r.clazz === q.clazz) && (q.classUid == null || r.classUid === q.classUid)));
}

function listSchoolPeriodRecords(q) {
  const refused = missing(q, ['appId', 'schoolUid', 'startDate', 'endDate', 'page', 'pageSize']);
  if (refused) return refused;
  if (!isDate(q.startDate) || !isDate(q.endDate)) return fail('400002', '日期格式错误');
  if (q.startDate > q.endDate) return fail('400003', '开始日期不能晚于结束日期');
  if (q.page < 1 || q.pageSize < 1) return fail('400004', '分页参数错误');
  const held = leaveRecords.filter((r) => r.schoolUid === q.schoolUid && r.leaveDate >= q.startDate && r.leaveDate <= q.endDate);
  return ok(held.slice((q.page - 1) * q.pageSize, q.page * q.pageSize));
}

const routes = {
  '/class-service/batch-save-class': batchSaveClass,
  '/attendance-service/list-attend-class-records': listAttendClassRecords,
  '/personal-leave/list-school-period-records': listSchoolPeriodRecords,
};

http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const body = Buffer.concat(chunks);
    const answer = (status, json) => {
      res.writeHead(status, { 'Content-Type': 'application/json;charset=UTF-8' });
      res.end(JSON.stringify(json));
    };
    const route = routes[req.url];
    if (req.method !== 'POST' || !route) return answer(404, fail('404000', '接口不存在'));
    if (req.headers['x-sw-app-id'] !== APP_ID) return answer(401, fail('401001', '应用不存在'));
    const sign = crypto.createHmac('sha256', APP_SECRET).update(body).digest('hex');
    if (req.headers['x-sw-sign'] !== sign) return answer(401, fail('401002', '签名校验失败'));
    let param;
    try {
      param = JSON.parse(body.toString('utf8'));
    } catch (e) {
      return answer(400, fail('400000', '请求体不是JSON'));
    }
    const query = param && param.requestBody && param.requestBody.query;
    if (!query) return answer(400, fail('400001', '缺少必填参数：query'));
    answer(200, route(query));
  });
}).listen(PORT, '127.0.0.1', () => console.log('seewo stand-in on ' + PORT));
